package unnamed;

/**
 * 数据库事务模式。
 */
public enum TransactionMode {
    /**
     * 延迟事务(BEGIN DEFERRED)。
     */
    DEFERRED,

    /**
     * 立即事务(BEGIN IMMEDIATE)。
     */
    IMMEDIATE,

    /**
     * 独占事务(BEGIN EXCLUSIVE)。
     */
    EXCLUSIVE
}
