package animation;

/**
 * Declares no members beyond those of ShopExpInfo for the same type.
 */
public interface MaskEditComponent<T> extends ShopExpInfo<T>
{
}
