package unnamed;

public final class ServiceRegistryPair {
    public final ResultContract layoutConfig;

    public final ResultHandler provider;


    /**
     * The provider comes first and layoutConfig second, the reverse of the field order.
     */
    public ServiceRegistryPair(ResultHandler provider, ResultContract layoutConfig) {
        this.provider = provider;
        this.layoutConfig = layoutConfig;
    }
}
