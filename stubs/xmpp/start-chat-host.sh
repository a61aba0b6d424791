#!/bin/sh
# Starts the stand-in chat host (prosody with prosody.cfg.lua beside this script) in the foreground
# on 127.0.0.1. CHAT_DATA: its data folder, with its log and TLS key (default run/chat); CHAT_PORT:
# the client port (default 5222).
set -e
CHAT_STUBS=$(cd "$(dirname "$0")" && pwd)
mkdir -p "${CHAT_DATA:=run/chat}"
CHAT_DATA=$(cd "$CHAT_DATA" && pwd)
export CHAT_STUBS CHAT_DATA
[ -f "$CHAT_DATA/localhost.key" ] || openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=localhost \
	-keyout "$CHAT_DATA/localhost.key" -out "$CHAT_DATA/localhost.crt" 2>/dev/null
exec prosody -F --config "$CHAT_STUBS/prosody.cfg.lua"
