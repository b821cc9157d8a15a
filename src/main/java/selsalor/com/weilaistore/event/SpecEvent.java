/*
 * Pairs a spec string with an int position; there are no setters, so each change needs a new
 * event.
 */
package selsalor.com.weilaistore.event;

public class SpecEvent {

    private String spec;
    private int position;

    public SpecEvent(String spec, int position) {
        this.spec = spec;
        this.position = position;
    }

    public String getSpec() {
        return spec;
    }

    public int getPosition() {
        return position;
    }
}
