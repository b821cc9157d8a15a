/*
 * Carries an int id and a name, fixed at construction and read back through its two getters.
 */
package selsalor.com.weilaistore.event;

public class SelectMallEvent {

    private int id;
    private String name;

    public SelectMallEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
