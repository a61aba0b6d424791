-- Stand-in for the operator's chat sign-in (part of the stand-in chat host, prosody.cfg.lua). The
-- client signs in with the player id the game server gave it and the password
-- "<operator>:<token>:<nick>" (openfire/ConnectTask); a player of standin_players passes with his
-- own nick. The token is the game server's, which this stand-in cannot ask, so any token passes.
local new_sasl = require "util.sasl".new;

local players = module:get_option("standin_players", {});
local provider = {};

function provider.test_password(username, password)
	local nick = players[username];
	return nick ~= nil and password:match("^[^:]*:[^:]+:(.*)$") == nick;
end

function provider.user_exists(username)
	return players[username] ~= nil;
end

function provider.get_sasl_handler()
	return new_sasl(module.host, {
		plain_test = function(sasl, username, password, realm)
			return provider.test_password(username, password), true;
		end
	});
end

module:provides("auth", provider);
