<#list images as image>
${image.variableName}=${image.description!image.variableName}
</#list>
