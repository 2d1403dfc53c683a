/*
 * Serializable contract that gives a count and an Appender for each int index.
 */
package app.codec;

import java.io.Serializable;

public interface Schema extends Serializable
{
    Appender getWriter(int j);
    
    int count();
}
