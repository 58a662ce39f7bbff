package callback;

/** Told when the user starts connecting to a network. */
public interface OnConnectListener {
    void onConnect();
}
