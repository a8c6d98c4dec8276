package unnamed;

public abstract class AnimationDefaults {

	/**
	 * A single shared tween spec built from 15, 0 and the default easing.
	 */
	public static final TweenAnimationSpec defaultSpec = new TweenAnimationSpec(15, 0, Easings.DEFAULT);
}
