package com.app.lutiwallet.pantallas
