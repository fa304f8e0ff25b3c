package app.event;

/**
 * Types: 1 user changed (logged out), 3 socket message (payload: message type String),
 * 4 friend message (payload: Integer uid), 5 login screen opened, 6 logged in.
 */
public class FriendMessageEvent {

    private final int type;
    private final Object payload;

    public FriendMessageEvent(int type) {
        this(type, null);
    }

    /**
     * payload is null for types without one. Readers cast it by type: String for 3, Integer for 4.
     */
    public FriendMessageEvent(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public int getType() {
        return type;
    }

    public Object getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "FriendMessageEvent{type=" + type + ", payload=" + payload + '}';
    }
}
