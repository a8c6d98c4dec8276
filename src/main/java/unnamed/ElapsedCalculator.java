/*
 * Computes a position by adding the anchor's origin, the ticker's reading and the offset that the
 * clock aligns for the layout direction. The last reading is kept so it can stand in when the
 * ticker reports none.
 */
package unnamed;

public final class ElapsedCalculator implements Measurer {
  public final Clock clock;

  /**
   * Starts at 0 and is replaced by each usable reading.
   */
  public long lastValue;
  public final Ticker ticker;

  public ElapsedCalculator(Clock clock, Ticker ticker) {
    this.clock = clock;
    this.ticker = ticker;
    this.lastValue = 0L;
  }

  @Override // unnamed.Measurer
  public final long measure(AnchorBounds anchorBounds, long j, LayoutDirection layoutDirection,
      long j2) {
    long a = this.ticker.read();
    // an unspecified reading falls back to the last known value
    if ((0x7fffffff7fffffffL & a) == 9205357640488583168L) {
      a = this.lastValue;
    }
    this.lastValue = a;
    long aligned = this.clock.align(j2, 0L, layoutDirection);
    return Offsets.plus(Offsets.plus(anchorBounds.origin(), NodeUtils.toOffset(a)), aligned);
  }
}
