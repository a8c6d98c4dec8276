package unnamed

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valtano.app.MainActivity
import kotlinx.coroutines.launch

/** Merged root content, by case id; case 10 is the app itself: theme, consent, navigation, screens and messages. */
class AppContent(private val id: Int, private val activity: MainActivity) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        when (id) {
            10 -> AppRoot(activity)
            else -> error("Unknown content $id")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}

@Suppress("UNCHECKED_CAST")
private fun composable(block: @Composable () -> Unit) = block as (Composer, Int) -> Unit

@Composable
private fun AppRoot(activity: MainActivity) {
    // The factory is made for this activity's application (the shared one keeps the first application it saw).
    val services: AppServices = viewModel(activity, factory = ViewModelProvider.AndroidViewModelFactory(activity.application))
    activity.notifications = services
    LaunchedEffect(services) { activity.handleIntent(activity.intent) }
    LaunchedEffect(services) { services.navigationEvents.events.collect { navigate(services, it) } }
    @Suppress("UNCHECKED_CAST")
    CompositionLocalProvider(
        Constants2.LocalAppServices as ProvidableCompositionLocal<AppServices> provides services,
        Routes.servicesKey as ProvidableCompositionLocal<AppServices> provides services,
        ActivityLocals.LocalActivity as ProvidableCompositionLocal<Activity?> provides activity,
    ) {
        AppTheme.ThemedContent(services.darkTheme.value, composable { AppBody(services) }, currentComposer, 0)
    }
}

private fun navigate(services: AppServices, scope: ViewScope) {
    val stack = services.backStack
    // Once signed in, the sign-in and sign-up screens that led to the destination leave the back stack.
    if (services.isSignedIn() && scope !is SignInScope && scope !is SignUpScope) {
        while (stack.size > 1 && (stack.last() is SignInScope || stack.last() is SignUpScope)) stack.removeAt(stack.size - 1)
    }
    when {
        scope is HomeScope -> stack.removeRange(1, stack.size)
        scope is BackScope -> if (stack.size > 1) stack.removeAt(stack.size - 1)
        stack.last() != scope -> stack.add(scope)
    }
}

@Composable
private fun AppBody(services: AppServices) {
    val snackbar = remember { SnackbarHostState() }
    val agreed = remember { mutableStateOf(false) }
    LaunchedEffect(services) {
        services.messages.messages.collect {
            // A message with a button ends too (Material's default keeps it until pressed, holding back the next).
            val duration = if (it.actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Long
            if (snackbar.showSnackbar(it.text, it.actionLabel, duration = duration) == SnackbarResult.ActionPerformed) it.action?.invoke()
        }
    }
    Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            if (!services.consentAccepted.value) {
                // The consent screen's links open their pages over it; Back comes back to it.
                val stack = services.backStack
                BackHandler(enabled = stack.last() is PageScope) { stack.removeAt(stack.size - 1) }
                if (stack.last() is PageScope) Screen(services, stack.last()) else ConsentScreen(services, agreed)
            } else {
                val stack = services.backStack
                BackHandler(enabled = stack.size > 1) { stack.removeAt(stack.size - 1) }
                val drawer = rememberDrawerState(DrawerValue.Closed)
                val scope = rememberCoroutineScope()
                // Whichever entry is taken, the menu closes on the destination it opens, or when it signs out.
                LaunchedEffect(stack.size, stack.last(), services.isSignedIn()) { drawer.close() }
                BackHandler(enabled = drawer.isOpen) { scope.launch { drawer.close() } }
                ModalNavigationDrawer(drawerContent = { ModalDrawerSheet { DrawerMenu(currentComposer, 0) } }, drawerState = drawer) {
                    Column {
                        Row {
                            IconButton(onClick = { scope.launch { drawer.open() } }) { Icon(Icons.Filled.Menu, contentDescription = "Menu") }
                            Spacer(Modifier.weight(1f))
                            IconButton(onClick = { services.navigationEvents.send(AccountScope.INSTANCE) }) { Icon(Icons.Filled.AccountCircle, contentDescription = "Account") }
                        }
                        Screen(services, stack.last())
                    }
                }
                InstallFlowUi.UpdateCheckSection(currentComposer, 0)
                ShowPaymentOverlay()
            }
        }
    }
}

/** First run: the privacy consent; agreeing stores it and the app opens. */
@Composable
private fun ConsentScreen(services: AppServices, agreed: MutableState<Boolean>) {
    val screen = remember(services) { PrivacyConsentScreen(services, {}, agreed, 0) }
    ScreenContainer { screen.invoke(this, currentComposer, 0) }
}

/** The screen of a destination; destinations whose screens are not in the app yet show nothing. */
@Composable
private fun Screen(services: AppServices, scope: ViewScope) {
    val colors = AppTheme.themeShapes.current as AppColors
    val context = LocalContext.current
    when (scope) {
        is HomeScope -> ScreenContainer { LandingPageContent(colors, services.navigationEvents, context, 3).invoke(this, currentComposer, 6) }
        is ServicesScope -> PaymentUiKt.ServicesList(currentComposer, 0)
        is ServiceScope -> PaymentUiKt.ServiceDetail(scope.slug, currentComposer, 0)
        is BookingScope -> PaymentUiKt.PaymentSheet(scope.packageId, currentComposer, 0)
        is DefenseScope -> SettingsHeader(currentComposer, 0)
        is ContactScope -> DetailsSection(currentComposer, 0)
        is FaqScope -> ContactRow(currentComposer, 0)
        is AppUpdatesScope -> InstallFlowUi.UpdatesSection(currentComposer, 0)
        is PageScope -> key(scope) { DialogToggleContent(scope, currentComposer, 0) }
        is AboutScope -> ScreenContainer {
            PageContent(services, colors, 0).invoke(this, currentComposer, 6)
        }
        is ShopScope -> ShopCatalogue()
        is ProductScope -> ProductScreen(scope.slug)
        is CheckoutScope -> if (services.user == null) signInFirst(scope, "Sign in to place an order.") else CheckoutScreen()
        is MyOrdersScope -> MyOrdersScreen()
        is CartScope -> ScreenContainer { PageContent(services, colors, 5).invoke(this, currentComposer, 6) }
        is AccountScope -> if (services.user == null) ConfirmPayment(scope) else AccountSection()
        is WalletScope -> if (services.user == null) signInFirst(scope, "Sign in to see your wallet.") else PaymentMethodList()
        is EditProfileScope -> ProfileForm()
        is ResetPasswordScope -> EmptyFormScreen()
        is AccountDeletionScope -> AccountDeletionScreen(colors)
        is SignInScope -> ConfirmPayment(scope.next ?: AccountScope.INSTANCE)
        is SignUpScope -> PaymentForm(scope.next ?: AccountScope.INSTANCE)
        is NotificationsScope -> NotificationsScreen()
        is UserScope -> PublicProfileScreen(scope.username)
        is SendMessageEvent -> key(scope) { ScreenContainer { ExpandableCard(scope, currentComposer, 0) } }
        is UserInfo -> newMessageScreen(scope)
        is ForumScope -> if (scope.section == ForumSection.Settings && services.isSignedIn()) CommunitySettingsScreen(colors) else ForumScreen(scope.section)
        is MarketplaceItemScope -> ListingScreen(scope.slug)
        is NewPostScope -> GeneralSettings(currentComposer, 0)
        else -> {}
    }
}

@Composable
private fun signInFirst(destination: ViewScope, message: String) = ScreenContainer { gatedContent(destination, message, Icons.Outlined.Lock) }
