/*
 * Saved view state that carries an int scroll position next to the superclass state. writeToParcel
 * writes the superclass data first and appends the int after it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class IntHolderTwo extends View.BaseSavedState {
  public static final Parcelable.Creator<IntHolderTwo> CREATOR = new ParcelCreator2(17);
  public int scrollPosition;

  @Override // android.view.AbsSavedState
  public final String toString() {
    return "HorizontalScrollView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " scrollPosition=" + this.scrollPosition + "}";
  }

  @Override // android.view.View.BaseSavedState, android.view.AbsSavedState, android.os.Parcelable
  public final void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    // The int comes after the superclass data, so anything reading this parcel must read it in
    // that same order.
    parcel.writeInt(this.scrollPosition);
  }

  public IntHolderTwo(Parcelable parcelable) {
    super(parcelable);
  }

  public IntHolderTwo(Parcel parcel) {
    super(parcel);
  }
}
