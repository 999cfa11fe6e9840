package albumapi

/** The task an album session serves; the album view model only holds it. */
interface AlbumMission
