package unnamed

typealias AccountViewModel = AppServices

val AppServices.cartHolder: Logger get() = messages

val AppServices.authRepository: ForumShopApi get() = api
