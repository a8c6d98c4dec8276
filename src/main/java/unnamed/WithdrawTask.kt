/*
 * Starts the server deletion of the role request on the caller's continuation without a dispatcher
 * hop. It returns either the finished result or the suspension marker.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The load step of withdrawing a role request (id 3): deletes [request] on the server and answers the member's role requests. */
class WithdrawTask(
    private val services: AppServices,
    private val request: RoleRequest,
    completion: Continuation<*>?,
    private val id: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Any?): Any? =
        suspend { services.api.deleteRoleRequest(request.id) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
