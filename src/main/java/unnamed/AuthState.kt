/*
 * Three sign-in states: still loading, authenticated, or anonymous.
 */
package unnamed

enum class AuthState {
    Loading,
    Authenticated,
    Anonymous,
}
