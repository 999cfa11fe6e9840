package app.shop;

/** An item of the list the KRN bridge gives through getItemList. */
public class ShopExpItem {
}
