/*
 * Carries a number held as text with an int position, both fixed at construction; parse the number
 * before counting with it.
 */
package selsalor.com.weilaistore.event;

public class NumberEvent {

    private String number;
    private int position;

    public NumberEvent(String number, int position) {
        this.number = number;
        this.position = position;
    }

    public String getNumber() {
        return number;
    }

    public int getPosition() {
        return position;
    }
}
