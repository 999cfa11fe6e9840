/*
 * Passes the tickets of an account-ticket response to saveTicketInfo, which keeps only the
 * extend-ticket balance.
 */
package app.bramevio;

import io.reactivex.functions.Consumer;

import valmedex.model.TicketListResponse;

public final class TicketInfoConsumer<T> implements Consumer {
   public static final TicketInfoConsumer INSTANCE = new TicketInfoConsumer<>();

   @Override
   public void accept(Object o) {
      TicketListResponse ticketInfo = (TicketListResponse) o;
      ValmeDexUserCenter.INSTANCE.saveTicketInfo(ticketInfo.getData().getTickets());
   }
}
