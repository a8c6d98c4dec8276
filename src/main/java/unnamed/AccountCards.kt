/*
 * Provides building blocks for the account and defense pages: the sign-out job, plus text cards,
 * buttons and chips drawn in the theme's AppColors. Colours are held as Long values and turned
 * into Compose colours by c, and palette reads them from AppTheme.themeShapes.
 */
@file:JvmName("AccountCards")

package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Treats the Long as a packed Compose colour value, not an ARGB integer, by handing its bits to
 * Color's ULong constructor.
 */
private fun c(value: Long) = Color(value.toULong())

/**
 * Casts the local's value to AppColors; a theme that provides another type throws
 * ClassCastException here.
 */
@Composable
private fun palette() = AppTheme.themeShapes.current as AppColors

/**
 * Signs out: the server ends the session first (best effort, so an offline phone still signs out), then this
 * phone forgets the user, and the app goes back home.
 */
fun endSession(services: AppServices): Job = services.viewModelScope.launch {
    // Only the server call is wrapped, so any failure other than cancellation is swallowed and
    // sign-out goes on.
    try {
        services.api.signOut()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
    }
    services.signOut()
    // Navigation is sent last, once the local user is gone.
    services.navigationEvents.send(HomeScope.INSTANCE)
}

/** One capability of the defense programmes: its name and what it does. */
@Composable
fun FeatureCard(colors: AppColors, title: String, description: String) {
    Text(title, color = c(colors.text), style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold))
    Text(description, color = c(colors.textMuted), style = TextStyle(fontSize = 13.5.sp, lineHeight = 20.sp))
}

/** How programme access is granted. */
@Composable
fun AccessSteps(colors: AppColors) {
    Text("How access works", color = c(colors.accent), style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold))
    // The steps are fixed strings, each drawn as its own muted line in list order.
    for (step in listOf(
        "1. Send your organisation's details and the programme you need.",
        "2. We review each request and reply by e-mail.",
        "3. Approved accounts get an NV role that opens specifications, pricing and programme terms."
    )) {
        Text(step, color = c(colors.textMuted), style = TextStyle(fontSize = 13.5.sp, lineHeight = 20.sp))
    }
}

/** Variant 0: signed out, asks to sign in before requesting access. Variant 1: the account holds NV access. */
@Composable
fun AccessCard(services: AppServices, variant: Int) {
    val colors = palette()
    // Any variant other than 0 gets the active-access title, body and button.
    val title = if (variant == 0) "Sign in to request access" else "NV access active"
    val body = if (variant == 0) "Programme access belongs to your account. Sign in, then send your organisation's details."
    else "Your account holds an approved NV role: detailed specifications, pricing and programme terms are open to you."
    Text(title, color = c(colors.text), style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold))
    Text(body, color = c(colors.textMuted), style = TextStyle(fontSize = 13.5.sp, lineHeight = 20.sp))
    Button(
        onClick = {
            services.navigationEvents.send(if (variant == 0) SignInScope(DefenseScope.INSTANCE) else Routes.pageFor("/defense-uav/terms"))
        },
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = c(colors.primary), contentColor = c(colors.onPrimary))
    ) {
        Text(if (variant == 0) "Sign in" else "Read the RATS/RADS/RDOS terms")
    }
}

/** Chips for the roles an account holds ("Member" when it holds none). */
@Composable
fun RoleChips(roles: RoleSet) {
    // Draws one Chip per label, in the order labels() returns them.
    for (label in roles.labels()) Chip(label)
}

/** Who the defense programmes are for. */
@Composable
fun AudienceChips() {
    for (label in listOf("Government bodies", "Defense programs", "Enterprises", "Research teams", "Institutions")) Chip(label)
}

@Composable
private fun Chip(label: String) {
    val colors = palette()
    // RoundedCornerShape(50) rounds each corner by half the height, which gives a pill. The border
    // is the accent colour at 45% alpha, and the padding sits inside the border.
    Text(
        label,
        Modifier.border(1.dp, c(colors.accent).copy(alpha = 0.45f), RoundedCornerShape(50)).padding(horizontal = 10.dp, vertical = 4.dp),
        color = c(colors.accent),
        style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    )
}
