package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A remembered no-argument click or tap handler. */
public interface Action0 extends Function0<Unit> {
}
