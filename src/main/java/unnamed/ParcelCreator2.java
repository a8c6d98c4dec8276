/*
 * Rebuilds parcelable objects from a Parcel and creates arrays of the same type. Most kinds read a
 * framed object: readObjectEnd gives the end position, a loop reads an int header per field, keeps
 * the ids that kind knows and passes every other header to skipField, and ensureAtEnd runs with
 * the same end afterwards. The other kinds read raw values in a fixed order or hand the Parcel to
 * a constructor. createFromParcel and newArray share one numbering, so a new kind must be added to
 * both at the same value.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import java.util.ArrayList;
import java.util.Objects;

/* One creator shared by many parcelable types; kind selects which one is built. */
public final class ParcelCreator2 implements Parcelable.Creator {
    /**
     * Set once in the constructor. Values 0 through 28 map to named types; any other value,
     * negatives included, reaches the default branch in both methods, which builds
     * GoogleSignInAccount.
     */
    public final int kind;

    public ParcelCreator2(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // These shared locals start as 0 or null and are assigned only when their field appears.
        // An absent field therefore keeps its default: a kind 3 parcel without field 1 yields
        // BooleanFlag(false), and a bundle kind without field 1 yields a null bundle. The number
        // local serves kinds 3, 26, 27 and 28, list serves 12 and 27, pendingIntent serves 22 and
        // 23, and bundle serves 4, 5, 14 and 15.
        int number = 0;
        String text = null;
        Intent intent = null;
        ArrayList list = null;
        PendingIntent pendingIntent = null;
        Bundle bundle = null;
        switch (this.kind) {
            case 0: {
                // Reads an int, then a presence flag: any nonzero flag means an Intent follows,
                // and 0 leaves intent null. These raw reads have no framing, so the order must
                // match how the object was written.
                int code = parcel.readInt();
                if (parcel.readInt() != 0) {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                }
                return new IntentRequest(code, intent);
            }
            case 1:
                // Kinds 1, 2 and 11 let the type's own Parcel constructor read its data.
                return new ParcelableFirst(parcel);
            case 2:
                return new ParcelableSecond(parcel);
            case 3: {
                int end = ParcelFieldReader.readObjectEnd(parcel);
                // The loop stops once dataPosition reaches end. Each branch must consume exactly
                // its field, through a ParcelFieldReader read or skipField, so that the next
                // readInt lands on a header.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // the low 16 bits of a field header hold the field id
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        // Example: a header of 0x00040001 casts to char 1 and is read as the flag,
                        // while 0x00040002 casts to 2 and is skipped. If id 1 appears twice, the
                        // later value wins.
                        number = ParcelFieldReader.readBoolean(parcel, header) ? 1 : 0;
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                // The flag is true only when field 1 was present and read as true.
                return new BooleanFlag(number != 0);
            }
            case 4: {
                // Kinds 4, 5, 14 and 15 share this layout, with field 1 a Bundle and every other
                // id skipped; they differ only in the holder class returned.
                int end = ParcelFieldReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelFieldReader.readBundle(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new BundleHolder(bundle);
            }
            case 5: {
                int end = ParcelFieldReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelFieldReader.readBundle(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new BundleHolderTwo(bundle);
            }
            case 6: {
                int end = ParcelFieldReader.readObjectEnd(parcel);
                Bundle extras = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        // Field 1 fills the shared text local and field 2 the bundle local of this
                        // case, and either stays null when absent. The order of fields in the
                        // parcel does not matter, because each header names its field.
                        text = ParcelFieldReader.readString(parcel, header);
                    } else if (id == 2) {
                        extras = ParcelFieldReader.readBundle(parcel, header);
                    } else {
                        ParcelFieldReader.skipField(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new NamedBundle(text, extras);
            }
            case 7: {
                int end = ParcelFieldReader.readObjectEnd(parcel);
                // Fields 1, 5 and 6 default to the empty string through this chained
                // initialisation, while field 4 and both bundles default to null. A parcel
                // carrying only field 4 therefore gives ExtrasBundle("", null, null, that text,
                // "", "").
                String firstText = "";
                String fifthText = firstText;
                String sixthText = fifthText;
                String fourthText = null;
                Bundle firstBundle = null;
                Bundle secondBundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 2:
                            firstBundle = ParcelFieldReader.readBundle(parcel, header);
                            break;
                        case 3:
                            secondBundle = ParcelFieldReader.readBundle(parcel, header);
                            break;
                        case 4:
                            fourthText = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 5:
                            fifthText = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 6:
                            sixthText = ParcelFieldReader.readString(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1 to 6 in order.
                return new ExtrasBundle(firstText, firstBundle, secondBundle, fourthText, fifthText, sixthText);
            }
            case 8:
                return new IntHolder(parcel.readInt());
            case 9: {
                StringIntPair stringIntPair = new StringIntPair();
                // The name is read before the code, so the writer must put the string first.
                stringIntPair.name = parcel.readString();
                stringIntPair.code = parcel.readInt();
                return stringIntPair;
            }
            case 10: {
                ListHolder listHolder = new ListHolder();
                listHolder.currentName = null;
                listHolder.keys = new ArrayList();
                listHolder.secondItems = new ArrayList();
                // Eight values follow in fixed order with no headers: two string lists, a typed
                // array of ParcelableFirst, an int index, a string, a string list, then typed
                // lists of ParcelableSecond and StringIntPair.
                listHolder.firstNames = parcel.createStringArrayList();
                listHolder.secondNames = parcel.createStringArrayList();
                listHolder.firstItems = parcel.createTypedArray(ParcelableFirst.CREATOR);
                listHolder.index = parcel.readInt();
                listHolder.currentName = parcel.readString();
                listHolder.keys = parcel.createStringArrayList();
                listHolder.secondItems = parcel.createTypedArrayList(ParcelableSecond.CREATOR);
                listHolder.pairs = parcel.createTypedArrayList(StringIntPair.CREATOR);
                return listHolder;
            }
            case 11:
                return new ParcelableThird(parcel);
            case 12: {
                int end = ParcelFieldReader.readObjectEnd(parcel);
                Bundle extras = null;
                String requestText = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    // Field 1 is a list of ExtrasBundle, 2 a Bundle, 3 a string and 4 a
                    // ResultReceiver, and any other id is skipped. The list goes into the shared
                    // list local, which is null when the field is absent.
                    if (id == 1) {
                        list = ParcelFieldReader.readTypedList(parcel, header, ExtrasBundle.CREATOR);
                    } else if (id == 2) {
                        extras = ParcelFieldReader.readBundle(parcel, header);
                    } else if (id == 3) {
                        requestText = ParcelFieldReader.readString(parcel, header);
                    } else if (id != 4) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        resultReceiver = (ResultReceiver) ParcelFieldReader.readParcelable(parcel, header, ResultReceiver.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                // Any field never seen reaches GetCredentialRequest as null.
                return new GetCredentialRequest(list, extras, requestText, resultReceiver);
            }
            case 13: {
                int end = ParcelFieldReader.readObjectEnd(parcel);
                NamedBundle namedBundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        // Field 1 is read through NamedBundle.CREATOR, so its layout is whatever
                        // that creator expects. When the field is absent, the holder gets null.
                        namedBundle = (NamedBundle) ParcelFieldReader.readParcelable(parcel, header, NamedBundle.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new PendingParcel(namedBundle);
            }
            case 14: {
                int end = ParcelFieldReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelFieldReader.readBundle(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new BundleHolderThree(bundle);
            }
            case 15: {
                int end = ParcelFieldReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelFieldReader.readBundle(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new BundleHolderFour(bundle);
            }
            case 16: {
                // The IntentSender is required, so a null read makes requireNonNull throw
                // NullPointerException; the fill-in Intent that follows may be null. Each
                // readParcelable uses the class loader of the framework class, and two raw ints
                // close the record.
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Objects.requireNonNull(readParcelable);
                IntentSender intentSender = (IntentSender) readParcelable;
                Intent fillIn = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int firstValue = parcel.readInt();
                int secondValue = parcel.readInt();
                return new SenderRequest(intentSender, fillIn, firstValue, secondValue);
            }
            case 17: {
                // The constructor consumes its share of the parcel first, and scrollPosition is
                // read from what follows, so this extra int must sit after the constructor's data.
                IntHolderTwo intHolderTwo = new IntHolderTwo(parcel);
                intHolderTwo.scrollPosition = parcel.readInt();
                return intHolderTwo;
            }
            case 18:
                // Kind 18 hands the parcel to the androidx versioned-parcelable wrapper.
                return new ParcelImpl(parcel);
            case 19:
                // Kinds 8, 19, 20 and 21 each read one raw primitive with no header or framing.
                return new FloatHolder(parcel.readFloat());
            case 20:
                return new IntHolderThree(parcel.readInt());
            case 21:
                return new LongHolder(parcel.readLong());
            case 22: {
                int end = ParcelFieldReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        // Kinds 22 and 23 read field 1 as a PendingIntent through
                        // PendingIntent.CREATOR and differ only in the holder class.
                        pendingIntent = (PendingIntent) ParcelFieldReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new PendingIntentHolder(pendingIntent);
            }
            case 23: {
                int end = ParcelFieldReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelFieldReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new PendingIntentHolderTwo(pendingIntent);
            }
            case 24: {
                int end = ParcelFieldReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    // Every field is skipped, but the loop still walks to end, so the parcel
                    // position ends up past this object for whatever is read next.
                    ParcelFieldReader.skipField(parcel, parcel.readInt());
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new EmptyParcelable();
            }
            case 25: {
                int end = ParcelFieldReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelFieldReader.skipField(parcel, parcel.readInt());
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new EmptyParcelableTwo();
            }
            case 26: {
                int end = ParcelFieldReader.readObjectEnd(parcel);
                Bundle extras = null;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        // Field 1 goes into the shared number, 2 into second and 3 into the
                        // bundle; a missing int stays 0.
                        number = ParcelFieldReader.readInt(parcel, header);
                    } else if (id == 2) {
                        second = ParcelFieldReader.readInt(parcel, header);
                    } else if (id != 3) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        extras = ParcelFieldReader.readBundle(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new IntBundleHolder(number, second, extras);
            }
            case 27: {
                int end = ParcelFieldReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        number = ParcelFieldReader.readInt(parcel, header);
                    } else if (id != 2) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        // Field 2 is a typed list of ListEntry. With field 1 absent the holder
                        // gets 0, and with field 2 absent it gets a null list.
                        list = ParcelFieldReader.readTypedList(parcel, header, ListEntry.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new IntListHolder(number, list);
            }
            case 28: {
                int end = ParcelFieldReader.readObjectEnd(parcel);
                Intent data = null;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        number = ParcelFieldReader.readInt(parcel, header);
                    } else if (id == 2) {
                        second = ParcelFieldReader.readInt(parcel, header);
                    } else if (id == 3) {
                        // Field 3 is an Intent read through Intent.CREATOR, and ids 1 and 2 fill
                        // the two ints.
                        data = (Intent) ParcelFieldReader.readParcelable(parcel, header, Intent.CREATOR);
                    } else {
                        ParcelFieldReader.skipField(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new IntIntentHolder(number, second, data);
            }
            default: {
                // Every kind not listed above lands here. Field ids 1 to 12 map to the account
                // fields, with field 8 a long and field 10 a list of Scope. When absent, time and
                // code stay 0 and the rest stay null.
                int end = ParcelFieldReader.readObjectEnd(parcel);
                long time = 0;
                int code = 0;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                Uri uri = null;
                String fifthText = null;
                String sixthText = null;
                ArrayList scopes = null;
                String seventhText = null;
                String eighthText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            code = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            firstText = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 3:
                            secondText = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 4:
                            thirdText = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 5:
                            fourthText = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 6:
                            uri = (Uri) ParcelFieldReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            fifthText = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 8:
                            time = ParcelFieldReader.readLong(parcel, header);
                            break;
                        case 9:
                            sixthText = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 10:
                            scopes = ParcelFieldReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            seventhText = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 12:
                            eighthText = ParcelFieldReader.readString(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                // Arguments are passed in field-id order, 1 through 12.
                return new GoogleSignInAccount(code, firstText, secondText, thirdText, fourthText, uri, fifthText, time, sixthText, scopes, seventhText, eighthText);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Mirrors the numbering of createFromParcel, so the array class matches the type built for
        // the same kind. A negative length throws NegativeArraySizeException.
        switch (this.kind) {
            case 0:
                return new IntentRequest[i];
            case 1:
                return new ParcelableFirst[i];
            case 2:
                return new ParcelableSecond[i];
            case 3:
                return new BooleanFlag[i];
            case 4:
                return new BundleHolder[i];
            case 5:
                return new BundleHolderTwo[i];
            case 6:
                return new NamedBundle[i];
            case 7:
                return new ExtrasBundle[i];
            case 8:
                return new IntHolder[i];
            case 9:
                return new StringIntPair[i];
            case 10:
                return new ListHolder[i];
            case 11:
                return new ParcelableThird[i];
            case 12:
                return new GetCredentialRequest[i];
            case 13:
                return new PendingParcel[i];
            case 14:
                return new BundleHolderThree[i];
            case 15:
                return new BundleHolderFour[i];
            case 16:
                return new SenderRequest[i];
            case 17:
                return new IntHolderTwo[i];
            case 18:
                return new ParcelImpl[i];
            case 19:
                return new FloatHolder[i];
            case 20:
                return new IntHolderThree[i];
            case 21:
                return new LongHolder[i];
            case 22:
                return new PendingIntentHolder[i];
            case 23:
                return new PendingIntentHolderTwo[i];
            case 24:
                return new EmptyParcelable[i];
            case 25:
                return new EmptyParcelableTwo[i];
            case 26:
                return new IntBundleHolder[i];
            case 27:
                return new IntListHolder[i];
            case 28:
                return new IntIntentHolder[i];
            default:
                return new GoogleSignInAccount[i];
        }
    }
}
