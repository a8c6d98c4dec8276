package unnamed;

/**
 * 三态通用切换状态。
 * <p>
 * 在布尔的"开/关"之外引入*不确定*中间态。
 *
 * <ul>
 *   <li>{@link #On}   —— 开启 / 选中。</li>
 *   <li>{@link #Off}  —— 关闭 / 未选中。</li>
 *   <li>{@link #Indeterminate} —— 不确定 / 混合态(部分选中)。</li>
 * </ul>
 */
public enum ToggleState {
    /** 开启 / 选中。 */
    On,
    /** 关闭 / 未选中。 */
    Off,
    /** 不确定 / 混合态(部分选中)。 */
    Indeterminate;
}
