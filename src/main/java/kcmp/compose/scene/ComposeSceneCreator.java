/*
 * Lazy initializer behind the mediator's scene. When the scene is first read, it calls the
 * mediator's composeSceneFactory with an InvalidateCallback bound to that mediator and the
 * mediator's coroutine context, then returns the resulting ComposeScene.
 */
package kcmp.compose.scene;

import app.compose.scene.ComposeScene;

public final class ComposeSceneCreator implements kotlin.jvm.functions.Function0 {
    public final ComposeSceneMediator this$0;

    public ComposeSceneCreator(ComposeSceneMediator composeSceneMediator) {
        this.this$0 = composeSceneMediator;
    }

    @Override
    public final Object invoke() {
        ComposeSceneMediator composeSceneMediator = this.this$0;
        return (ComposeScene) composeSceneMediator.composeSceneFactory.invoke(new InvalidateCallback(composeSceneMediator), this.this$0.coroutineContext);
    }
}
