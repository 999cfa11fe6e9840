package app.net2;

import mh2.t_2;

/**
 * 请求提供者，用于提供请求数据
 *
 */
public interface RequestProvider<T> {
    t_2<T> request();
}
