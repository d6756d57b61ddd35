#!/usr/bin/env bash
# Server stand-in for the app's server: serves this folder (info.json, the info document, and
# logo.png, the logo it names) as it is on 127.0.0.1:8765, the address that the app's server_url
# setting names. Python's own file server does the work.
cd "$(dirname "$0")" && exec python3 -m http.server 8765 --bind 127.0.0.1
