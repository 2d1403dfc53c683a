package holder;

/** What a holder offers; app.base.BaseHolder implements it. */
public interface HolderContract {
}
