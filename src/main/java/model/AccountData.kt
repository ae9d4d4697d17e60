package model

import app.graphql.model.Account2

data class AccountData(val account: Account2)
