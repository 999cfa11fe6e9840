/*
 * A subclass of KRBaseContainer that adds no members or behaviour of its own.
 */
package app.kr.image;

import com.kwai.kcmp.core.views.KRBaseContainer;

public class KRViewContainer extends KRBaseContainer {
}
