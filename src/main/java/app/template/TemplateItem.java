package app.template;

/**
 * Implemented by template views that keep a list index and a selection state.
 */
public interface TemplateItem {
    // 取当前 index 属性值
    int getCurrentIndex();

    /**
     * 设置当前item的选中状态
     * @param state 0表示未选中，其他值表示选中
     */
    public void setState(int state);
}
