/*
 * Filters a collection and hands each match to a callback as soon as it is found. The full list of
 * matches then goes to a second callback. Every failure is logged rather than thrown.
 */
package app.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class CollectionUtil {
   public static <E> void filterAndCollect(Collection<E> connection, Predicate<E> predicate, Consumer<E> resultOp, Consumer<List<E>> collectReturn) {
      try {
         ArrayList<E> collectedList = new ArrayList<>();
         Iterator<E> iterator = connection.iterator();

         while(iterator.hasNext()) {
            E s = iterator.next();

            // A failing predicate or resultOp for one element is logged and the loop goes on. The
            // add comes before the callback, so an element whose resultOp throws still ends up in
            // the collected list.
            try {
               if (predicate.test(s)) {
                  collectedList.add(s);
                  resultOp.accept(s);
               }
            } catch (Exception e) {
               LogUtil2.logErrorWithThrowable("CollectionUtil", e);
            }
         }

         collectReturn.accept(collectedList);
      } catch (Exception e) {
         // Iterator failures land here, for example a null collection, and in that case
         // collectReturn is never called.
         LogUtil2.logErrorWithThrowable("CollectionUtil", e);
      }
   }
}
