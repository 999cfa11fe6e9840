/*
 * A callback that receives the finished task itself and reads its outcome from it.
 */
package app.task;

public interface OnCompleteListener<TResult>
{
    void onComplete(Task<TResult> task);
}
