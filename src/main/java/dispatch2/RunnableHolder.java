/*
 * Abstract Runnable base that declares two public fields and leaves run() to subclasses.
 */
package dispatch2;

public abstract class RunnableHolder implements Runnable {

    public Runnable r;

    public byte f = 0;

}
