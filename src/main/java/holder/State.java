package holder;

/** The state a {@link StateHolder} holds. */
public interface State {
}
