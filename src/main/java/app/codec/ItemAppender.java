package app.codec;

/** The appender a Descriptor gives for one item. */
public interface ItemAppender extends Appender
{
}
