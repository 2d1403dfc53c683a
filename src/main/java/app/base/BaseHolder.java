/*
 * Abstract base that extends Holder and implements HolderContract, adding no members.
 */
package app.base;

import holder.Holder;
import holder.HolderContract;

public abstract class BaseHolder extends Holder implements HolderContract
{
}
