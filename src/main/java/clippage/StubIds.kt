package clippage

/** The view stubs of a clip page's layout that its parts fill: title, video, sprite strip, bottom button. */
class StubIds(
    val title: Int,
    val video: Int,
    val sprite: Int,
    val bottom: Int
)
