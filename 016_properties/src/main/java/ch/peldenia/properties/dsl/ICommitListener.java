package ch.peldenia.properties.dsl;

public interface ICommitListener {
    /**
     * A shared listener that does nothing, for callers that need no commit notification.
     */
    public static final ICommitListener sNullListener = new Adapter();

    /**
     * Is called if the commit begins
     */
    public void begin();

    /**
     * Is called when the commit ended
     */
    public void end();

    /**
     * Empty callbacks: subclass this and override only the ones needed.
     */
    public class Adapter implements ICommitListener {
        @Override
        public void begin() {
        }

        @Override
        public void end() {
        }
    }
}
