/*
 * Other names for AppServices and for its api and messages members; each getter returns the same
 * object and adds no state.
 */
package unnamed

typealias AccountViewModel = AppServices

val AppServices.cartHolder: Logger get() = messages

val AppServices.authRepository: ForumShopApi get() = api

val AppServices.logger: Logger get() = messages

val AppServices.http: ForumShopApi get() = api

val AppServices.repository: ForumShopApi get() = api
