package mypage.event;

/**
 * Posted on the RxBus when the my page is hidden or shown again; hidden is true when it goes out of
 * sight.
 */
public final class MyPageChangeEvent {
    public final boolean hidden;

    public MyPageChangeEvent(boolean hidden) {
        this.hidden = hidden;
    }
}
