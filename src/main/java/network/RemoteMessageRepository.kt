package network

/** The messages repository under the name the message list's view model gives it (DI builds LibraryRepository). */
typealias RemoteMessageRepository = app.library.LibraryRepository
