/*
 * Keeps window inset data per type, indexed by the position of a type bit among the ten flags 1
 * through 512. Construction caches the given state's bounding rects for each type, plus rects that
 * ignore visibility for every type except 8. setInset records a value for each bit in a type mask.
 * applyInsets combines slots 0 and 1 into the system insets, each falling back to the live insets
 * when unset. It then forwards recorded values for types 16, 32 and 64 to hooks that do nothing
 * unless overridden.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class WindowInsetsHelper {

	public final WindowInsetsState insetsHolder;

	public InsetsValue[] systemInsets = null;

	/**
	 * Ten slots, one per type bit from 1 to 512, filled by cacheRects.
	 */
	public final Rect[][] cachedRects = new Rect[10][];

	public final Rect[][] cachedRectsAlt = new Rect[10][];

	public WindowInsetsHelper() {
		// The no-argument form starts from a new insets state built from null.
		this(new WindowInsetsState((WindowInsetsState) null));
	}

	public WindowInsetsHelper(WindowInsetsState state) {
		this.insetsHolder = state;
		this.cacheRects(state);
	}

	public abstract WindowInsetsState getInsets();

	public abstract void setInsets(InsetsValue insets);

	public abstract void setSystemInsets(InsetsValue insets);

	public void cacheRects(WindowInsetsState state) {

		// Loop over each inset type bit from 1 to 512
		for (int i = 1; i <= 512; i <<= 1) {
			// Array index of the type bit
			int index = JsonUtils.indexOf(i);


			List rects = state.impl.getBoundingRects(i);

			this.cachedRects[index] = (Rect[]) rects.toArray( new Rect[rects.size()] );

			// Rects ignoring visibility are cached for every type except 8
			if (i != 8) {
				List rectsAlt = state.impl.getBoundingRectsIgnoringVisibility(i);

				this.cachedRectsAlt[index] = (Rect[])rectsAlt.toArray(new Rect[rectsAlt.size()]);
			}
		}
	}

	public void setInset(int types, InsetsValue insets) {

		// Created lazily, so applyInsets does nothing until setInset has run at least once.
		if (this.systemInsets == null) {
			this.systemInsets = new InsetsValue[10];
		}

		// For example, types 1 | 16 = 17 store insets in the slots for bits 1 and 16 only.
		for (int f = 1; f <= 512; f <<= 1) {
			if ((types & f) != 0) {
				int idx = JsonUtils.indexOf(f);
				this.systemInsets[idx] = insets;
			}
		}

	}

	public final void applyInsets() {
		if (this.systemInsets != null) {
			InsetsValue statusBarsInsets = this.systemInsets[0];
			InsetsValue navigationBarsInsets = this.systemInsets[1];

			// An unset slot falls back to the live insets: type 2 for the second slot, type 1 for
			// the first.
			if (navigationBarsInsets == null) {
				navigationBarsInsets = this.insetsHolder.impl.getInsets(2);
			}

			if (statusBarsInsets == null) {
				statusBarsInsets = this.insetsHolder.impl.getInsets(1);
			}

			InsetsValue systemInsets = InsetsValue.combine(statusBarsInsets, navigationBarsInsets);

			this.setSystemInsets(systemInsets);

			// Types 16, 32 and 64 have no fallback and are forwarded only when recorded.
			InsetsValue insets = this.systemInsets[JsonUtils.indexOf(16)];
			if (insets != null) {
				this.setSystemGestureInsets(insets);
			}

			InsetsValue insets2 = this.systemInsets[JsonUtils.indexOf(32)];
			if (insets2 != null) {
				this.setMandatoryInsets(insets2);
			}

			InsetsValue insets3 = this.systemInsets[JsonUtils.indexOf(64)];
			if (insets3 != null) {
				this.setTappableInsets(insets3);
			}
		}
	}

	/**
	 * Empty by default; a subclass overrides it to receive the value.
	 */
	public void setSystemGestureInsets(InsetsValue insets) {
	}

	public void setMandatoryInsets(InsetsValue insets) {
	}

	public void setTappableInsets(InsetsValue insets) {
	}
}
