package holder;

/** Base of the holders (app.base.BaseHolder). */
public abstract class Holder {
}
