/*
 * Wraps a Class so newInstance builds objects through its no-argument constructor, turning any
 * failure into an unchecked RuntimeException.
 */
package app.reflect6;

import com.smile.gifshow.annotation.plugin.Factory;

public final class ClassFactory<T> extends Factory<T> {
    public final Class<T> clazz;

    public ClassFactory(Class<T> type) {
        this.clazz = type;
    }

    @Override
    public T newInstance() {
        try {
            return this.clazz.newInstance();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
