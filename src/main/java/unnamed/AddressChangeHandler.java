/*
 * Turns one edited text field of an address form into a new Address and hands it to the form's
 * change callback. Each instance is bound to the address as it was and to one field number, and
 * every other field is copied unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressChangeHandler implements Function1 {
    public final Function1 onAddressChange;
    public final Address address;
    public final int field;

    public AddressChangeHandler(Function1 onAddressChange, Address address, int field) {
        this.onAddressChange = onAddressChange;
        this.address = address;
        this.field = field;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        Address a = this.address;
        Address changed;
        switch (this.field) {
            case 0:
                changed = new Address(text, a.addressLine2, a.city, a.state, a.stateCode, a.pincode, a.country);
                break;
            case 1:
                changed = new Address(a.addressLine1, text, a.city, a.state, a.stateCode, a.pincode, a.country);
                break;
            case 2:
                changed = new Address(a.addressLine1, a.addressLine2, text, a.state, a.stateCode, a.pincode, a.country);
                break;
            case 3:
                changed = new Address(a.addressLine1, a.addressLine2, a.city, a.state, a.stateCode, text, a.country);
                break;
            case 4:
                // Editing the state code also replaces the state name with the one StateCodes
                // gives for that code, so the two fields always change together.
                changed = new Address(a.addressLine1, a.addressLine2, a.city, StateCodes.stateNameForCode(text), text, a.pincode, a.country);
                break;
            default:
                throw new IllegalStateException("Unknown address field " + this.field);
        }
        this.onAddressChange.invoke(changed);
        return Unit.INSTANCE;
    }
}
