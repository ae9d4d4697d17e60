package testing

import app.userinit.AgentBase
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Waits up to 20 s for [agent]'s start to end; true when it ended ready. */
fun awaitStart(agent: AgentBase): Boolean {
    val done = CountDownLatch(1)
    agent.addListener(object : AgentReadyListener {
        override fun onReady(agent: Agent) = done.countDown()
        override fun onFailed() = done.countDown()
    })
    return done.await(20, TimeUnit.SECONDS) && agent.isReady
}
