/*
 * Extends Schema, narrows getWriter to return ItemAppender, and adds hidden, selected, priority
 * and format accessors.
 */
package app.codec;

import format.Format;

public interface Descriptor extends Schema
{
    @Override
    ItemAppender getWriter(int i);
    
    boolean isHidden();
    
    boolean isSelected();
    
    Integer getPriority();
    
    Format<?, ?, ?, ?, ?> getFormat();
}
