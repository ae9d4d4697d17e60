package app.model

import com.netflix.mediaclient.service.Agent

/** The real-time (NRTS) agent, registered under the name "NrtsAgent". */
interface NrtsAgent : Agent
