package unnamed;

public final class Pillar {
    public final String number;
    public final String title;
    public final String subtitle;
    public final ViewScope destination;

    public Pillar(String number, String title, String subtitle, ViewScope destination) {
        this.number = number;
        this.title = title;
        this.subtitle = subtitle;
        this.destination = destination;
    }
}
