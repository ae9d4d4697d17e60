/*
 * Base of the platform's agents. startAgent stores the ServiceLocator, waits until every AgentBase
 * in the dependency list has reported ready, then runs the start, initialize, doInit chain, whose
 * default ends in initCompleted(OK). initCompleted records the first status it gets and tells the
 * queued AgentReadyListeners, and addListener tells late listeners at once, so agents built on
 * this class chain their starts through these listeners. A subclass may override any step of the
 * chain, but it must still reach initCompleted or one of its aliases, or no listener is ever told.
 * Coroutines launched by the agent run in agentContext.
 */
package app.userinit;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import status.StatusCodes;

/**
 * An agent of the platform. The platform registers it in the ServiceLocator and starts it once the
 * agents it depends on are ready; the agent then reports its own start with initCompleted.
 */
public abstract class AgentBase implements Agent, CoroutineScope {
    public final PlatformClientContext service;
    private final List<?> dependencies;
    /**
     * Supplied by the caller, or else a SupervisorJob on Dispatchers.Default, so a failing child
     * coroutine does not cancel the agent's other coroutines.
     */
    private final CoroutineContext agentContext;
    /**
     * Guarded by its own monitor, which also guards the first write of initStatus.
     */
    private final List<AgentReadyListener> listeners = new ArrayList<>();
    private ServiceLocator locator;
    /**
     * Null until initCompleted runs; the first status wins and later calls are dropped.
     */
    private Status initStatus;

    protected AgentBase(PlatformClientContext context, List<?> dependencies) {
        this(context, dependencies, null);
    }

    protected AgentBase(PlatformClientContext context, List<?> dependencies, CoroutineContext coroutineContext) {
        this.service = context;
        this.dependencies = dependencies;
        this.agentContext = coroutineContext != null ? coroutineContext
                : SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getDefault());
    }

    @Override
    public abstract String getAgentName();

    @Override
    public CoroutineContext getCoroutineContext() {
        return agentContext;
    }

    public PlatformClientContext getPlatformContext() {
        return service;
    }

    public Context getAppContext() {
        return service.getContext();
    }

    public String getLogTag() {
        return getAgentName();
    }

    public ServiceLocator getServiceLocator() {
        return locator;
    }

    public ServiceLocator serviceLocator() {
        return locator;
    }

    public ServiceLocator getServices() {
        return locator;
    }

    public ServiceLocator getServiceRegistry() {
        return locator;
    }

    /** The network agent overrides this; every other agent hands on its repository. */
    public GraphQLRepository getGraphQLRepository() {
        // locator is set in startAgent, so this needs startAgent to have run; the locator picks
        // the first agent whose class overrides this method.
        return locator.graphQLRepository();
    }

    /** Called by the platform: joins the locator, then starts when every agent in the list is ready. */
    public final void startAgent(ServiceLocator serviceLocator) {
        locator = serviceLocator;
        // Dependency entries that are not AgentBase instances are not waited for.
        List<AgentBase> waiting = new ArrayList<>();
        for (Object dependency : dependencies) {
            if (dependency instanceof AgentBase) waiting.add((AgentBase) dependency);
        }
        // With nothing to wait for, the start runs at once on the calling thread.
        if (waiting.isEmpty()) {
            runStart();
            return;
        }
        // A one-element array lets the anonymous listener count down under a lock. With three
        // dependencies the count goes 3, 2, 1, 0, and the onReady that reaches 0 runs the start. A
        // dependency that has already finished answers inside addListener, so the count can fall
        // during the loop below.
        int[] left = {waiting.size()};
        AgentReadyListener gate = new AgentReadyListener() {
            @Override
            public void onReady(Agent agent) {
                synchronized (left) {
                    if (--left[0] != 0) return;
                }
                runStart();
            }

            @Override
            public void onFailed() {
                // The first failing dependency fails this agent; later onReady calls still count
                // down, but runStart then finds initStatus set and does nothing.
                initCompleted(StatusCodes.ERROR);
            }
        };
        for (AgentBase dependency : waiting) dependency.addListener(gate);
    }

    private void runStart() {
        // Stops a start after a dependency failure has already recorded a status.
        if (initStatus != null) return;
        try {
            start();
        } catch (Throwable t) {
            // A throw from any step of the start chain becomes an ERROR status, so listeners are
            // told instead of waiting for ever.
            Log.error(getLogTag(), "start failed", t);
            initCompleted(StatusCodes.ERROR);
        }
    }

    public void start() {
        initialize();
    }

    public void initialize() {
        doInit();
    }

    public void doInit() {
        initCompleted(StatusCodes.OK);
    }

    /** Reports the end of the start once; listeners hear of it as ready or failed. */
    public void initCompleted(Status status) {
        List<AgentReadyListener> toTell;
        synchronized (listeners) {
            if (initStatus != null) return;
            initStatus = status;
            // Listeners are copied and cleared under the lock, then told outside it, so their
            // callbacks do not run while other threads wait on the lock.
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        Log.debug(getLogTag(), "initCompleted " + status);
        for (AgentReadyListener listener : toTell) tell(listener);
    }

    public void completeInit(Status status) {
        initCompleted(status);
    }

    public void finishBinding(Status status) {
        initCompleted(status);
    }

    public Status getInitStatus() {
        return initStatus;
    }

    @Override
    public boolean isReady() {
        Status status = initStatus;
        // No status yet counts as not ready.
        return status != null && status.isSucceeded();
    }

    /** Told at once if the start has already ended. */
    public void addListener(AgentReadyListener listener) {
        synchronized (listeners) {
            // Checked under the same lock that initCompleted sets the status under, so a listener
            // is either queued and told there or told here, never both and never missed.
            if (initStatus == null) {
                listeners.add(listener);
                return;
            }
        }
        tell(listener);
    }

    private void tell(AgentReadyListener listener) {
        // Reads initStatus, so it is called only once a status is set.
        if (initStatus.isSucceeded()) listener.onReady(this);
        else listener.onFailed();
    }
}
