/*
 * Carries one tab position in a public, directly writable field.
 */
package selsalor.com.weilaistore.event;

public class TabSelectedEvent {
    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}
